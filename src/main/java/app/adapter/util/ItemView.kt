package app.adapter.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 获取item的View
 */
fun ViewGroup.getItemView(layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
