/*
 * Keeps pushed messages in an in-memory list that the push service fills through the getter, and
 * answers paged queries and read marking over it. A query returns the messages addressed to the
 * requesting user plus broadcast messages, whose userId is null.
 */
package com.lc.ibps.socket.provider;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.api.ISocketMessageService;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

import org.springframework.stereotype.Service;

/**
 * socket消息
 */
@Service
public class SocketMessageProvider implements ISocketMessageService {

	@Getter
	private final List<SocketMessagePo> messages = new CopyOnWriteArrayList<>();

	@Override
	public APIResult<APIPageList<SocketMessagePo>> query(APIRequest queryData) {
		String userId = queryData.getParameters().get("userId");
		// For userId u3, u3's messages and broadcasts pass, and APIPageList then cuts the page
		// while counting all that passed.
		return APIResult.success(new APIPageList<>(messages.stream().filter(m -> m.getUserId() == null || m.getUserId().equals(userId)).toList(), queryData));
	}

	@Override
	public APIResult<Void> markRead(String messageId) {
		// Sets read on each message with this id, and an unknown id is a silent success.
		messages.stream().filter(m -> m.getId().equals(messageId)).forEach(m -> m.setRead(true));
		return APIResult.success(null);
	}
}
