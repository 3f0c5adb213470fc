package com.dormevik.happyselling.util;

/**
 * Declared by the post detail screen, which watches the keyboard with its own layout listener.
 */
public class SoftKeyboardStateHelper {
}
