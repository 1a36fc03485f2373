package com.landalio;

/**
 * A delegate that EditTextDelegateRegistry holds; the registry uses no members of it.
 */
public interface EditTextDelegate {
}
