/*
 * Holds a pushed file record, where name and link must be non-blank under bean validation and
 * downloaded tracks whether it was fetched.
 */
package com.lc.ibps.socket.model.entity;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class SocketFileVo {

	private String id;
	private String userId;
	@NotBlank
	private String name;
	@NotBlank
	private String link;
	private boolean downloaded;
}
