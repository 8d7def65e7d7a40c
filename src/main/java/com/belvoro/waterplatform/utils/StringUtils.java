/*
 * Declares an empty class with no fields or methods.
 */
package com.belvoro.waterplatform.utils;

public class StringUtils {
}
