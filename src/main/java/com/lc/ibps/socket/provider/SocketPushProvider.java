/*
 * Stores pushed messages and files in the message and file providers, then sends them as JSON to
 * matching WebSocket sessions. A client first calls getToken, then connects with that token as the
 * last path segment; afterConnectionEstablished maps the session to the token's user, and send
 * filters sessions by that user. A null recipient means broadcast throughout, both in storage and
 * in delivery.
 */
package com.lc.ibps.socket.provider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.api.ISocketPushService;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import lombok.SneakyThrows;

import org.springframework.stereotype.Service;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * socket推送
 */
@Service
public class SocketPushProvider extends TextWebSocketHandler implements ISocketPushService {

	/**
	 * Maps each issued token to its user, and one user may hold several tokens because getToken
	 * keeps older ones.
	 */
	private final Map<String, String> tokens = new ConcurrentHashMap<>();
	/**
	 * Maps each open, accepted session to its user, and only sessions whose token matched are
	 * added.
	 */
	private final Map<WebSocketSession, String> sessions = new ConcurrentHashMap<>();
	@Resource
	private SocketMessageProvider messageProvider;
	@Resource
	private SocketFileProvider fileProvider;
	@Resource
	private ObjectMapper mapper;

	@Override
	public APIResult<Void> pushEverybodyMessage(SocketMessagePo message) {
		return pushEverybodyMessages(List.of(message));
	}

	@Override
	public APIResult<Void> pushEverybodyMessages(List<SocketMessagePo> messages) {
		// A null recipient stores records with a null userId, which both query filters show to
		// every user, and send then delivers to every session.
		return pushSomebodyMessages(null, messages);
	}

	@Override
	public APIResult<Void> pushSomebodyMessages(String toUserId, List<SocketMessagePo> messages) {
		messages.forEach(m -> {
			// Fresh ids replace any id or userId from the caller, so the stored record and the
			// pushed JSON carry the server's values.
			m.setId(UUID.randomUUID().toString());
			m.setUserId(toUserId);
		});
		// Storing before sending lets a client that reacts to the push already find the records by
		// id in queries.
		messageProvider.getMessages().addAll(messages);
		return send(toUserId, messages);
	}

	@Override
	public APIResult<Void> pushEverybodyFiles(List<SocketFilePo> files) {
		return pushSomebodyFiles(null, files);
	}

	@Override
	public APIResult<Void> pushSomebodyFiles(String toUserId, List<SocketFilePo> files) {
		files.forEach(f -> {
			f.setId(UUID.randomUUID().toString());
			// Same id and recipient stamping as for messages, before storing and sending.
			f.setUserId(toUserId);
		});
		fileProvider.getFiles().addAll(files);
		return send(toUserId, files);
	}

	@Override
	public APIResult<String> getToken(String userId) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, userId);
		return APIResult.success(token);
	}

	@Override
	public APIResult<Void> removeToken(String userId) {
		// Drops every token issued to that user, while sessions already open stay connected
		// because the sessions map is untouched.
		tokens.values().removeIf(userId::equals);
		return APIResult.success(null);
	}

	@Override
	public void afterConnectionEstablished(WebSocketSession session) throws Exception {
		String path = session.getUri().getPath();
		// The token is the text after the last slash, so /socket/connect/abc gives abc; an unknown
		// or removed token closes the session with a policy-violation status.
		String userId = tokens.get(path.substring(path.lastIndexOf('/') + 1));
		if (userId == null) {
			session.close(CloseStatus.POLICY_VIOLATION);
		} else {
			sessions.put(session, userId);
		}
	}

	@Override
	public void afterConnectionClosed(WebSocketSession session, CloseStatus status) {
		// Removing the session keeps later sends from writing to it.
		sessions.remove(session);
	}

	@SneakyThrows
	private synchronized APIResult<Void> send(String toUserId, List<?> pushed) {
		// Serializes the whole list once as a JSON array and reuses that frame for each recipient.
		TextMessage text = new TextMessage(mapper.writeValueAsString(pushed));
		for (WebSocketSession session : sessions.keySet()) {
			if (toUserId == null || toUserId.equals(sessions.get(session))) {
				session.sendMessage(text);
			}
		}
		return APIResult.success(null);
	}
}
