package com.lc.ibps.socket;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.boot.test.context.SpringBootTest.WebEnvironment.RANDOM_PORT;
import static org.springframework.http.HttpMethod.GET;

@SpringBootTest(webEnvironment = RANDOM_PORT)
class SocketApplicationTest {

	@Autowired
	private TestRestTemplate rest;

	private Object call(HttpMethod method, String path, Object body, String jsonPath) {
		return JsonPath.read(rest.exchange("/socket/" + path, method, new HttpEntity<>(body), String.class).getBody(), jsonPath);
	}

	@Test
	void enabled() {
		assertEquals(true, call(GET, "enabled", null, "$.data"));
	}
}
