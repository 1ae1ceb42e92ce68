/*
 * Lets a view holder expose the experiment post it shows, or null.
 */
package com.norsavia.android.ui.utils

import com.norsavia.android.data.models.Post

interface ExperimentPostViewHolder {

    fun providePostExperiment(): Post?

}
