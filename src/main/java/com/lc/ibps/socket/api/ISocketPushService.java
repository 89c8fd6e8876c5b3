package com.lc.ibps.socket.api;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * socket通道
 */
@Validated
@RequestMapping("/socket/push/")
@RestController
public interface ISocketPushService {

    /**
     * 发送信息
     * @param message 信息
     */
    @RequestMapping(value = "/pushEverybodyMessage", method = RequestMethod.POST)
    APIResult<Void> pushEverybodyMessage(@Valid @RequestBody(required = true) SocketMessagePo message);

	/**
	 * 发送信息（多个）
	 * @param messages 信息
	 */
	@RequestMapping(value = "/pushEverybodyMessages", method = RequestMethod.POST)
	APIResult<Void> pushEverybodyMessages(@Valid @RequestBody(required = true) List<SocketMessagePo> messages);

	/**
     * 发送信息（多个）
     * @param toUserId 发送用户ID
     * @param messages 信息
     */
    @RequestMapping(value = "/pushSomebodyMessages", method = RequestMethod.POST)
    APIResult<Void> pushSomebodyMessages(@NotBlank(message = "{com.lc.ibps.socket.toUserId}") @RequestParam(name = "toUserId", required = true) String toUserId,
                                         @Valid @RequestBody(required = true) List<SocketMessagePo> messages);

	/**
	 * 发送文件（多个）
	 * @param files 文件信息
	 */
	@RequestMapping(value = "/pushEverybodyFiles", method = RequestMethod.POST)
	APIResult<Void> pushEverybodyFiles(@Valid @RequestBody(required = true) List<SocketFilePo> files);

	/**
	 * 发送文件（多个）
	 * @param toUserId 发送用户ID
	 * @param files 文件信息
	 */
	@RequestMapping(value = "/pushSomebodyFiles", method = RequestMethod.POST)
	APIResult<Void> pushSomebodyFiles(@NotBlank(message = "{com.lc.ibps.socket.toUserId}") @RequestParam(name = "toUserId", required = true) String toUserId,
									  @Valid @RequestBody(required = true) List<SocketFilePo> files);

	/**
	 * 根据用户ID获取token
	 * @param userId 用户ID
	 * @return token
	 */
	@RequestMapping(value = "/getToken", method = RequestMethod.GET)
	APIResult<String> getToken(@NotBlank(message = "{com.lc.ibps.socket.provider.public.userId}") @RequestParam(name = "userId", required = true) String userId);

	/**
	 * 删除用户ID的token
	 * @param userId 用户ID
	 */
	@RequestMapping(value = "/removeToken", method = RequestMethod.POST)
	APIResult<Void> removeToken(@NotBlank(message = "{com.lc.ibps.socket.provider.public.userId}") @RequestParam(name = "userId", required = true) String userId);

}
