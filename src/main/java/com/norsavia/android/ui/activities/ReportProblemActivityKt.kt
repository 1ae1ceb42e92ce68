package com.norsavia.android.ui.activities
