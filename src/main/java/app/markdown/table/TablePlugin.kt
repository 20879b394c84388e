package app.markdown.table

import io.noties.markwon.a_2
import org.commonmark.parser.d.b_2

class TablePlugin : a_2() {
    override fun f(builder: b_2) {
        // Registers the table start rule with the parser builder so tables are recognised.
        builder.g(TableBlockStart())
    }

    companion object {
        fun create(): TablePlugin {
            return TablePlugin()
        }
    }
}
