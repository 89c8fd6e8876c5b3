package com.lc.ibps.socket.provider;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.api.ISocketService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * socket通道
 */
@Service
public class SocketProvider implements ISocketService {

	@Value("${socket.enabled:true}")
	private boolean enabled;

	@Override
	public APIResult<Boolean> enabled() {
		return APIResult.success(enabled);
	}
}
