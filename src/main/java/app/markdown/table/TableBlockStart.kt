package app.markdown.table

import org.commonmark.internal.r_2
import org.commonmark.parser.block.f_2
import org.commonmark.parser.block.g_2
import org.commonmark.parser.block.h

class TableBlockStart : TableSyntax.TableBlockParserFactory() {
    override fun a(state: h, matchedBlockParser: g_2): f_2? {
        val paragraphLines = matchedBlockParser.b() ?: return super.a(
            state,
            matchedBlockParser
        )
        val paragraphStartIndex = paragraphLines.indexOf('\n')
        // A single-line paragraph has no header row after its first line, so no table can start
        // here.
        if (paragraphStartIndex == -1) return super.a(state, matchedBlockParser)
        // Text after the paragraph's first line is the header row, the current line the separator row;
        // the first line stays a plain paragraph.
        val nextLine = paragraphLines.subSequence(
            paragraphStartIndex + 1,
            paragraphLines.length
        )
        // A pipe in the header row is required; without it the separator line is left to the
        // default parsing.
        if (nextLine.contains("|")) {
            val line = state.a()
            val columns = TableSyntax.parseSeparator(
                line.subSequence(
                    state.getIndex(),
                    line.length
                )
            )
            if (columns != null && columns.isNotEmpty()) {
                val sep = TableSyntax.splitCells(nextLine)
                // The header may have fewer cells than the separator has columns, never more;
                // otherwise no table starts.
                if (columns.size >= sep.count()) {
                    val content = r_2()
                    // Only the paragraph's first line is handed back as the paragraph's content,
                    // so the header row is not rendered twice.
                    content.f(paragraphLines.subSequence(0, paragraphStartIndex))
                    return f_2.d(
                        content,
                        TableSyntax(columns, sep)
                    ).b(state.getIndex()).e()
                }
            }
        }
        return super.a(state, matchedBlockParser)
    }
}
