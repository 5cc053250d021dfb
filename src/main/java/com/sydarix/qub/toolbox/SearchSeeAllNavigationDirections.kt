/*
 * Builds navigation directions to the search see-all destination from a non-null query, category
 * name and category title. The factory passes its parameters into the action's query, category and
 * title fields. Each read of the arguments getter writes them into a new Bundle under those field
 * names. Equality, hashing and toString use all three values.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class SearchSeeAllNavigationDirections {

    companion object {
        fun create(searchQuery: String, categoryName: String, categoryTitle: String): NavDirections =
            ActionNavigationToSearchSeeAll(searchQuery, categoryName, categoryTitle)
    }

    class ActionNavigationToSearchSeeAll(
        private val query: String,
        private val category: String,
        private val title: String
    ) : NavDirections {

        override val actionId: Int = R.id.actionNavigationToSearchSeeAll

        /**
         * @return A [Bundle] that can be used as arguments for the corresponding
         * navigation action.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // Bundle keys are the action's field names, not the factory's parameter names.
                putString("query", query)
                putString("category", category)
                putString("title", title)
            }

        override fun hashCode(): Int {
            // Combines the three hashes with a 31 multiplier in query, category, title order,
            // matching the fields compared by equals.
            var result = query.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToSearchSeeAll) return false

            if (query != other.query) return false
            if (category != other.category) return false
            if (title != other.title) return false

            return true
        }

        override fun toString(): String =
            "ActionNavigationToSearchSeeAll(query=$query, category=$category, title=$title)"
    }
}
