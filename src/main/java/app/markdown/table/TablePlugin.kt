/*
 * Markwon plugin that enables table parsing by registering TableBlockStart as a custom block
 * parser factory; create() simply returns a new instance.
 */
package app.markdown.table

import io.noties.markwon.AbstractMarkwonPlugin
import org.commonmark.parser.Parser

class TablePlugin : AbstractMarkwonPlugin() {
    override fun configureParser(builder: Parser.Builder) {
        builder.customBlockParserFactory(TableBlockStart())
    }

    companion object {
        fun create(): TablePlugin {
            return TablePlugin()
        }
    }
}
