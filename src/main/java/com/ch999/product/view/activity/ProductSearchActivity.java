/*
 * Shows a single-line search box filled from the "keyword" extra. A keyboard action opens
 * ProductListActivity with the typed text and the incoming "searchType", then finishes this page.
 */
package com.ch999.product.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import router.Route;
import userinfo.RoutePaths;

/** The search input page: the typed keyword opens the search result screen. */
@Route(RoutePaths.SEARCH)
public class ProductSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint("搜索商品");
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setText(getIntent().getStringExtra("keyword"));
        setContentView(input);
        String searchType = getIntent().getStringExtra("searchType");
        // Fires for any editor action, not only search, and returning true consumes it; finish
        // keeps this page out of the back stack.
        input.setOnEditorActionListener((v, actionId, event) -> {
            startActivity(new Intent(this, ProductListActivity.class)
                    .putExtra("keyword", v.getText().toString())
                    .putExtra("searchType", searchType));
            finish();
            return true;
        });
    }
}
