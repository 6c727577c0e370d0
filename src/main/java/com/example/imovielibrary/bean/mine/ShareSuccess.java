/*
 * Declares no fields and no methods, so an instance carries no data.
 */
package com.example.imovielibrary.bean.mine;

public class ShareSuccess {
}
