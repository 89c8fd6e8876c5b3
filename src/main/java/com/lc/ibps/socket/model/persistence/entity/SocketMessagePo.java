/*
 * Holds a pushed text message, where content must be non-blank and read records whether the
 * recipient marked it.
 */
package com.lc.ibps.socket.model.persistence.entity;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class SocketMessagePo {

	private String id;
	private String userId;
	@NotBlank
	private String content;
	private boolean read;
}
