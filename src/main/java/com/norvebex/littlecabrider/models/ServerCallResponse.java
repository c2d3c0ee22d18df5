/*
 * Exposes a single data string; nothing in this class sets it.
 */
package com.norvebex.littlecabrider.models;

public class ServerCallResponse {

	private String data;

	public String getData() {
		return data;
	}

}
