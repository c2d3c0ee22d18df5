package com.norvebex.littlecabrider._app.core.api;

/**
 * Retrofit service of the API's authentication side, created by ApiClient.createAuthService and
 * handed to MyTokenProvider.
 */
public interface ApiAuthService {
}
