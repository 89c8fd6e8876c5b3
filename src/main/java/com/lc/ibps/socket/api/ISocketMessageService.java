package com.lc.ibps.socket.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * socket消息
 */
@Validated
@RequestMapping("/socket/message/")
@RestController
public interface ISocketMessageService {

	/**
	 * 查询分页列表
	 * @param queryData 查询参数
	 * @return 分页列表
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<SocketMessagePo>> query(@Valid @RequestBody(required = true) APIRequest queryData);

	/**
	 * 标记为已读
	 * @param messageId
	 */
	@RequestMapping(value = "/markRead", method = RequestMethod.POST)
	APIResult<Void> markRead(@NotBlank(message = "{com.lc.ibps.socket.provider.public.messageId}") @RequestParam(name = "messageId", required = true) String messageId);

}
