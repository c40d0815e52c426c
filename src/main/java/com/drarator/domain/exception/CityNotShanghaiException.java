/*
 * Checked exception with no fields or constructors of its own, so callers must declare or catch
 * it.
 */
package com.drarator.domain.exception;

public class CityNotShanghaiException extends Exception {
}
