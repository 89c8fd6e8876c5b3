package com.lc.ibps.socket.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.model.entity.SocketFileVo;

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
@RequestMapping("/socket/file/")
@RestController
public interface ISocketFileService {

	/**
	 * 查询分页列表
	 * @param queryData 查询参数
	 * @return 分页列表
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<SocketFileVo>> query(@Valid @RequestBody(required = true) APIRequest queryData);

	/**
	 * 标记为已下载
	 * @param fileId
	 */
	@RequestMapping(value = "/markDownloaded", method = RequestMethod.POST)
	APIResult<Void> markDownloaded(@NotBlank(message = "{com.lc.ibps.socket.provider.public.fileId}") @RequestParam(name = "fileId", required = true) String fileId);

	/**
	 * 获取下载链接
	 * @param link 链接
	 */
	@RequestMapping(value = "/download", method = RequestMethod.POST)
	APIResult<String> download(@NotBlank(message = "{com.lc.ibps.socket.provider.public.link}") @RequestParam(name = "link", required = true) String link);
}
