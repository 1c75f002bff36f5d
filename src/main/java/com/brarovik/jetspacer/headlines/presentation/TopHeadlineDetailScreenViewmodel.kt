/*
 * An empty ViewModel subclass: it holds no state and adds no methods.
 */
package com.brarovik.jetspacer.headlines.presentation

import androidx.lifecycle.ViewModel

class TopHeadlineDetailScreenViewmodel : ViewModel()
