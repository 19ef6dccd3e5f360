package com.evratix.thinksnsplus.modules.home.changelanguage

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.printer2.lang.LanguageUtils2
import java.util.Locale

/**
 * The languages of the language screen (names, and the language codes at the same positions);
 * the one the app runs in is checked. Picking one runs the app in it: the default locale and the
 * application's resources take it, and the screen is shown anew.
 */
class ChangLanguageAdapter(private val names: MutableList<String>, private val activity: Activity,
                           private val types: MutableList<String>) : RecyclerView.Adapter<ChangLanguageAdapter.Holder>() {

    class Holder(val name: CheckedTextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(LayoutInflater.from(activity)
        .inflate(com.us.evtavo.R.layout.item_change_language, parent, false) as CheckedTextView)

    override fun getItemCount(): Int = names.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = names[position]
        holder.name.isChecked = types[position] == LanguageUtils2.getLanguage()
        holder.name.setOnClickListener { select(types[holder.bindingAdapterPosition]) }
    }

    private fun select(type: String) {
        val locale = Locale(type, LanguageUtils2.getCountry())
        Locale.setDefault(locale)
        val resources = activity.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        activity.recreate()
    }
}
