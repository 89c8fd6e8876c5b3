/*
 * Starts the Spring Boot application, whose component scan picks up the socket services and the
 * WebSocket endpoint in this package tree.
 */
package com.lc.ibps.socket;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * socket服务启动类
 */
@SpringBootApplication
public class SocketApplication {

	public static void main(String[] args) {
		SpringApplication.run(SocketApplication.class, args);
	}
}
