package com.lc.ibps.socket.api;

import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * socket通道
 */
@Validated
@RequestMapping("/socket/")
@RestController
public interface ISocketService {

    /**
     * 判断是否开启了SOCKET
     * @return 开启/关闭
     */
    @RequestMapping(value = "/enabled", method = RequestMethod.GET)
    APIResult<Boolean> enabled();
}
