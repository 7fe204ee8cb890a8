/*
 * Applies the category choice from a filter dialog. On the button click it rebuilds the selected
 * category names, then reruns the adapter filter with the current search text, so the category and
 * text filters combine.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;

class CategoryFilterListener implements DialogInterface.OnClickListener {
    final CredentialList credList;
    CategoryFilterListener(CredentialList credList) {this.credList = credList;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        credList.selectedCategories.clear();

        // categorySelected and categories are read as parallel arrays, where index i in each
        // refers to the same category.
        for(int i = 0; i < credList.categorySelected.length; i++) {
            if(credList.categorySelected[i]) {
                credList.selectedCategories.add(credList.categories[i]);
            }
        }

        String query = credList.searchView.getQuery().toString();
        credList.adapter.filterCredentials(query, credList.selectedCategories);
    }
}
