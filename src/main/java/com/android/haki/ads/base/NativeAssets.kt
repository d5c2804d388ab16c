/*
 * Declares one view type per native ad asset, each a plain subclass of its widget with nothing
 * added, so a layout marks by class which view holds the title, body, button, icon or media.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.nativead.MediaView

/** Asset views of a native ad layout. */
class NativeTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

class NativeBody @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

class NativeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)

class NativeIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)

/**
 * The media slot is the ads library's MediaView.
 */
class NativeMedia @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MediaView(context, attrs)
