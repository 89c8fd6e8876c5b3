package com.lc.ibps.cloud.entity;

import lombok.Data;

@Data
public class APIResult<T> {

	private int state = 200;
	private T data;

	public static <T> APIResult<T> success(T data) {
		APIResult<T> result = new APIResult<>();
		result.setData(data);
		return result;
	}
}
