package app.markdown.table

import org.commonmark.internal.ParagraphParser
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

class TableBlockStart : TableSyntax.TableBlockParserFactory() {
    override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
        val paragraphLines = matchedBlockParser.paragraphContent ?: return super.tryStart(
            state,
            matchedBlockParser
        )
        val paragraphStartIndex = paragraphLines.lastIndexOf('\n')
        // A single-line paragraph has no header row after its first line, so no table can start
        // here.
        if (paragraphStartIndex == -1) return super.tryStart(state, matchedBlockParser)
        // The paragraph's last line is the header row, the current line the separator row;
        // the lines before it stay a plain paragraph.
        val nextLine = paragraphLines.subSequence(
            paragraphStartIndex + 1,
            paragraphLines.length
        )
        // A pipe in the header row is required; without it the separator line is left to the
        // default parsing.
        if (nextLine.contains("|")) {
            val line = state.line
            val columns = TableSyntax.parseSeparator(
                line.subSequence(
                    state.index,
                    line.length
                )
            )
            if (columns != null && columns.isNotEmpty()) {
                val sep = TableSyntax.splitCells(nextLine)
                // The header may have fewer cells than the separator has columns, never more;
                // otherwise no table starts.
                if (columns.size >= sep.count()) {
                    val content = ParagraphParser()
                    // Only the lines before the header row are handed back as the paragraph's
                    // content, so the header row is not rendered twice.
                    content.addLine(paragraphLines.subSequence(0, paragraphStartIndex))
                    return BlockStart.of(
                        content,
                        TableSyntax(columns, sep)
                    ).atIndex(state.index).replaceActiveBlockParser()
                }
            }
        }
        return super.tryStart(state, matchedBlockParser)
    }
}
