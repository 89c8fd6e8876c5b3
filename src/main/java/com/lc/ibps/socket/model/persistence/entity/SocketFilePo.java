/*
 * Reuses every file field unchanged as the type the push service stores.
 */
package com.lc.ibps.socket.model.persistence.entity;

import com.lc.ibps.socket.model.entity.SocketFileVo;

public class SocketFilePo extends SocketFileVo {
}
