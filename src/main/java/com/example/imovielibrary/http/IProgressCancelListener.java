/*
 * Callback interface whose single method signals that a progress operation was cancelled.
 */
package com.example.imovielibrary.http;

/**
 * 取消监听
 */
public interface IProgressCancelListener {

    void onCancelProgress();
}
