// Stand-in for the country picker library (com.countrypicker, no registry serves it): a searchable list of the countries the JDK knows (ISO 3166 codes, names in the device language).
package com.countrypicker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {
    private CountryPickerListener listener;
    private final List<String[]> countries = new ArrayList<>(); // {name, code}
    private final List<String[]> shown = new ArrayList<>();

    public CountryPicker() {
        for (String code : Locale.getISOCountries()) {
            countries.add(new String[]{new Locale("", code).getDisplayCountry(), code});
        }
        Collator collator = Collator.getInstance();
        countries.sort((a, b) -> collator.compare(a[0], b[0]));
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(requireContext());
        search.setHint(android.R.string.search_go);
        search.setSingleLine(true);
        ListView list = new ListView(requireContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        filter("", adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString(), adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            String[] country = shown.get(position);
            if (listener != null) listener.onSelectCountry(country[0], country[1]);
        });
        root.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private void filter(String text, ArrayAdapter<String> adapter) {
        String needle = text.trim().toLowerCase(Locale.getDefault());
        shown.clear();
        List<String> names = new ArrayList<>();
        for (String[] country : countries) {
            if (country[0].toLowerCase(Locale.getDefault()).startsWith(needle)) {
                shown.add(country);
                names.add(country[0]);
            }
        }
        adapter.clear();
        adapter.addAll(names);
    }
}
