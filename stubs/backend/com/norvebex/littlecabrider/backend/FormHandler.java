package com.norvebex.littlecabrider.backend;

/** Part of the backend stand-in (test code): answers one FormID from what the app sent. */
public interface FormHandler {
    Reply answer(Received request) throws Exception;
}
