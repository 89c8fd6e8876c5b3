/*
 * Carries string query parameters and paging settings, defaulting to no parameters, the first page
 * and twenty items per page.
 */
package com.lc.ibps.cloud.entity;

import java.util.Map;

import lombok.Data;

@Data
public class APIRequest {

	private Map<String, String> parameters = Map.of();
	private int pageNo = 1;
	private int limit = 20;
}
