/*
 * Keeps pushed files in an in-memory list that the push service fills through the getter, and
 * answers paged queries, download marking and link resolution over that list. A query returns the
 * files addressed to the requesting user plus the broadcast files, whose userId is null.
 */
package com.lc.ibps.socket.provider;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.api.ISocketFileService;
import com.lc.ibps.socket.model.entity.SocketFileVo;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * socket文件
 */
@Service
public class SocketFileProvider implements ISocketFileService {

	@Getter
	private final List<SocketFileVo> files = new CopyOnWriteArrayList<>();
	/**
	 * Base URL for download links, with a local address used when the property is unset.
	 */
	@Value("${socket.file.url:http://localhost:8080/}")
	private String fileUrl;

	@Override
	public APIResult<APIPageList<SocketFileVo>> query(APIRequest queryData) {
		String userId = queryData.getParameters().get("userId");
		// With userId u1, files for u1 and files with a null userId pass; a missing userId
		// parameter leaves only broadcast files, since equals(null) is false.
		return APIResult.success(new APIPageList<>(files.stream().filter(f -> f.getUserId() == null || f.getUserId().equals(userId)).toList(), queryData));
	}

	@Override
	public APIResult<Void> markDownloaded(String fileId) {
		// Marks every file with a matching id, while an unknown id changes nothing and still
		// reports success.
		files.stream().filter(f -> f.getId().equals(fileId)).forEach(f -> f.setDownloaded(true));
		return APIResult.success(null);
	}

	@Override
	public APIResult<String> download(String link) {
		return APIResult.success(URI.create(fileUrl).resolve(link).toString());
	}
}
