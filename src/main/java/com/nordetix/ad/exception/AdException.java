package com.nordetix.ad.exception;

/**
 * <p>Description:
 * <ul>
 * 广告相关的异常
 * </ul>
 * </p>
 */

public final class AdException extends Exception {
}
