/*
 * Runs the application on a random port and drives it over HTTP and a real WebSocket client. The
 * services keep state in memory for the whole context, so each test uses its own user ids to keep
 * records apart, though broadcast files are visible to every user.
 */
package com.lc.ibps.socket;

import com.jayway.jsonpath.JsonPath;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.boot.test.context.SpringBootTest.WebEnvironment.RANDOM_PORT;

@SpringBootTest(webEnvironment = RANDOM_PORT)
class SocketApplicationTest {

	@Autowired
	private TestRestTemplate rest;

	/**
	 * Sends a GET when body is null and otherwise POSTs body as JSON, then applies the JsonPath to
	 * the response text.
	 */
	private Object call(String path, Object body, String jsonPath) {
		return JsonPath.read(body == null ? rest.getForObject("/socket/" + path, String.class) : rest.postForObject("/socket/" + path, body, String.class), jsonPath);
	}

	@Test
	void enabled() {
		assertEquals(true, call("enabled", null, "$.data"));
	}

	@Test
	void pushAndFiles() throws Exception {
		CompletableFuture<String> received = new CompletableFuture<>();
		// Gets a token for u1 and connects with it as the last path segment, and the future
		// completes with the first text frame received.
		HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create(rest.getRootUri().replace("http", "ws") + "/socket/connect/" + call("push/getToken?userId=u1", null, "$.data")), new WebSocket.Listener() {
			@Override
			public CompletableFuture<?> onText(WebSocket socket, CharSequence data, boolean last) {
				received.complete(data.toString());
				return null;
			}
		}).join();
		// This message goes only to u2, so the u1 session's first frame is the broadcast file list
		// pushed next.
		call("push/pushSomebodyMessages?toUserId=u2", List.of(Map.of("content", "a")), "$");
		call("push/pushEverybodyFiles", List.of(Map.of("name", "b", "link", "files/b")), "$");
		// The empty body forces a POST, and the id comes from the frame the socket received.
		call("file/markDownloaded?fileId=" + JsonPath.read(received.get(10, TimeUnit.SECONDS), "$[0].id"), "", "$");
		// u1 sees the single broadcast file, now marked downloaded.
		assertEquals(List.of(true), call("file/query", Map.of("parameters", Map.of("userId", "u1")), "$.data.dataResult[*].downloaded"));
		assertEquals("http://localhost:8080/files/b", call("file/download?link=files/b", "", "$.data"));
		// Expects a blank userId to be rejected with a validation message naming the parameter.
		assertEquals("getToken.userId: 用户ID不能为空", call("push/getToken?userId=", null, "$.message"));
	}

	@Test
	void messages() {
		call("push/pushSomebodyMessages?toUserId=u3", List.of(Map.of("content", "a"), Map.of("content", "b")), "$");
		call("push/pushSomebodyMessages?toUserId=u4", List.of(Map.of("content", "c")), "$");
		// A limit of 1 returns one message per page while totalCount still counts both u3 messages
		// and none of u4's.
		var query = Map.of("parameters", Map.of("userId", "u3"), "limit", 1);
		assertEquals(2, call("message/query", query, "$.data.totalCount"));
		call("message/markRead?messageId=" + call("message/query", query, "$.data.dataResult[0].id"), "", "$");
		// The only message on the first page is the one just marked, so its read flag is now true.
		assertEquals(List.of(true), call("message/query", query, "$.data.dataResult[*].read"));
	}
}
