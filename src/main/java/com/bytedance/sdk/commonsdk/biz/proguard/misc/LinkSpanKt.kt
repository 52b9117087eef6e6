/*
 * Makes a phrase inside a SpannableString clickable so a tap calls WebActivity.start with the link
 * and the phrase.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

import vallelio.libs.jsbridge.WebActivity

fun CharSequence.toSpannable(): SpannableString = SpannableString(this)

fun SpannableString.linkifyText(context: Context, text: String, link: String): SpannableString {
  // Only the first occurrence of text is linked.
  val start = indexOf(text)
  val end = start + text.length
  setSpan(object : ClickableSpan() {
    override fun onClick(widget: View) {
      WebActivity.start(context, link, text, true)
    }
  }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  // The receiver is mutated and returned, so calls chain for several phrases.
  return this
}
