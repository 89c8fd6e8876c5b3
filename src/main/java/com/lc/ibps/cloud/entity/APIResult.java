/*
 * Wraps a payload with a numeric state, and success always uses state 200.
 */
package com.lc.ibps.cloud.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class APIResult<T> {

	private int state;
	private T data;

	public static <T> APIResult<T> success(T data) {
		return new APIResult<>(200, data);
	}
}
