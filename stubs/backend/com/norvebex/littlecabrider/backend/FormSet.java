package com.norvebex.littlecabrider.backend;

import java.util.Map;

/**
 * Part of the backend stand-in (test code): the handlers of one part of the app. Each class named
 * {@code *Forms} in package {@code com.norvebex.littlecabrider.backend.forms} implements this, has a
 * public no-arg constructor, and is registered when a stand-in starts (one fresh instance per start,
 * so state kept in its fields lives as long as that stand-in).
 */
public interface FormSet {
    /** Puts handlers into the table, keyed by FormID (looked up case-insensitively). */
    void register(Map<String, FormHandler> table);
}
