/*
 * Slices a full list into one page by skipping (pageNo - 1) * limit items, while totalCount keeps
 * the full size; pageNo 2 with limit 20 yields items 20 to 39.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

import lombok.Data;

@Data
public class APIPageList<T> {

	private List<T> dataResult;
	private int totalCount;

	public APIPageList(List<T> all, APIRequest request) {
		dataResult = all.stream().skip((long) (request.getPageNo() - 1) * request.getLimit()).limit(request.getLimit()).toList();
		totalCount = all.size();
	}
}
