/*
 * On a tap in a dua list, stores the position in the shared static selectedPosition and refreshes
 * the adapter. It then opens DuaDetailActivity with the tapped title, the whole title list and the
 * position.
 */
package com.selteria.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lornetro.muslimduaseries.DuaDetailActivity;

class DuaListClickListener implements AdapterView.OnItemClickListener {

    final DuaListFragment listFragment;
    DuaListClickListener(DuaListFragment duaListFragment)
    {
        super();
        this.listFragment = duaListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        DuaListFragment.selectedPosition = position;
        listFragment.adapter.notifyDataSetChanged();
        Intent intent = new Intent(listFragment.getActivity(), DuaDetailActivity.class);
        intent.putExtra("duaTitle", (String) listFragment.duas.get(position));
        intent.putExtra("duasList", listFragment.duas);
        // The key "positon" must match, letter for letter, the key the detail activity reads.
        intent.putExtra("positon", position);
        listFragment.startActivity(intent);
    }

}
