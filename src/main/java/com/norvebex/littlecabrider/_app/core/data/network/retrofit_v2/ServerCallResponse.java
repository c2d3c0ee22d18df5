/*
 * Its single data field matches the "data" key LittleResponseInterceptor wraps successful bodies
 * under.
 */
package com.norvebex.littlecabrider._app.core.data.network.retrofit_v2;

public class ServerCallResponse {
	private String data;

	public String getData() {
		return this.data;
	}
}
