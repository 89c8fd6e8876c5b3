package com.lc.ibps.socket.provider;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.api.ISocketService;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;

/**
 * socket通道
 */
@Service
@EnableWebSocket
public class SocketProvider implements ISocketService, WebSocketConfigurer {

	/**
	 * Defaults to true when socket.enabled is unset; when it is false, enabled() reports false and
	 * no endpoint is registered at all.
	 */
	@Value("${socket.enabled:true}")
	private boolean enabled;
	@Resource
	private SocketPushProvider pushProvider;

	@Override
	public APIResult<Boolean> enabled() {
		return APIResult.success(enabled);
	}

	@Override
	public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
		if (enabled) {
			// Any origin may connect, and the trailing wildcard lets each connection put its token
			// in the final path segment.
			registry.addHandler(pushProvider, "/socket/connect/*").setAllowedOrigins("*");
		}
	}
}
