/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.midato.zhenguan.commondetial.view;

public class HtmlTextView {

}
