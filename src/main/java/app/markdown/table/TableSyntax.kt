package app.markdown.table

import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.node.Block
import org.commonmark.parser.InlineParser
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

/**
 * A GFM table block: the header cells, the column alignments read from the separator row (the
 * line the block starts on), then one body row per following line that holds a pipe.
 */
class TableSyntax(
    private val columns: List<TableCell.Alignment?>,
    private val headerCells: List<String>
) : AbstractBlockParser() {

    private val block = TableBlock()
    private val rowLines = mutableListOf<CharSequence>()
    private var separatorRead = false

    override fun getBlock(): Block = block

    /**
     * Any line holding a pipe continues the table, so a line without one, a blank line included,
     * ends it.
     */
    override fun tryContinue(state: ParserState): BlockContinue =
        if (state.line.contains('|')) BlockContinue.atIndex(state.index) else BlockContinue.none()

    override fun addLine(line: CharSequence) {
        // The first line added is the separator row the block started on; only later lines become
        // body rows.
        if (separatorRead) rowLines.add(line) else separatorRead = true
    }

    override fun parseInlines(inlineParser: InlineParser) {
        // The head is always built, even when there are no body rows.
        block.appendChild(TableHead().apply { appendChild(row(headerCells, true, inlineParser)) })
        // With no rows the body is left out rather than added empty.
        if (rowLines.isEmpty()) return
        val body = TableBody()
        rowLines.forEach { body.appendChild(row(splitCells(it), false, inlineParser)) }
        block.appendChild(body)
    }

    private fun row(cells: List<String>, header: Boolean, inlineParser: InlineParser) = TableRow().apply {
        // Cells follow the separator's columns: extra cells are dropped and missing ones become
        // empty. With 3 columns, the row "a|b" gives "a", "b", "".
        columns.forEachIndexed { i, alignment ->
            val cell = TableCell()
            cell.isHeader = header
            cell.alignment = alignment
            inlineParser.parse(cells.getOrElse(i) { "" }, cell)
            appendChild(cell)
        }
    }

    /** Starts a table when the paragraph so far is one line with a pipe and this line a separator row. */
    open class TableBlockParserFactory : AbstractBlockParserFactory() {
        override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
            val paragraph = matchedBlockParser.paragraphContent
            // Only a one-line paragraph holding a pipe can become the header row.
            if (paragraph != null && paragraph.contains('|') && !paragraph.contains('\n')) {
                val columns = parseSeparator(state.line.subSequence(state.index, state.line.length))
                val header = splitCells(paragraph)
                // The separator may have more columns than the header, but not fewer. A 2-cell
                // header over a 3-cell separator gives a third header cell that is empty.
                if (columns != null && columns.isNotEmpty() && columns.size >= header.size) {
                    // The paragraph parser is replaced because its line is now the header.
                    return BlockStart.of(TableSyntax(columns, header)).atIndex(state.index).replaceActiveBlockParser()
                }
            }
            return BlockStart.none()
        }
    }

    companion object {
        private val SEPARATOR_CELL = Regex(":?-+:?")

        /**
         * The alignments of a separator row such as `| :--- | :-: | --: |`, null alignment for a
         * plain `---`; null when the line is not a separator row.
         */
        @JvmStatic
        fun parseSeparator(line: CharSequence): List<TableCell.Alignment?>? {
            // A line with neither a pipe nor a dash is rejected without splitting.
            if (!line.contains('|') && !line.contains('-')) return null
            val cells = splitCells(line)
            // Every cell must be dashes with an optional colon at either end, so one empty cell
            // rejects the whole row.
            if (cells.isEmpty() || cells.any { !SEPARATOR_CELL.matches(it) }) return null
            return cells.map {
                val left = it.startsWith(':')
                val right = it.endsWith(':')
                when {
                    left && right -> TableCell.Alignment.CENTER
                    left -> TableCell.Alignment.LEFT
                    right -> TableCell.Alignment.RIGHT
                    else -> null
                }
            }
        }

        /** The trimmed cells of a row; outer pipes are optional, `\|` is a pipe inside a cell. */
        @JvmStatic
        fun splitCells(row: CharSequence): List<String> {
            // Example: " | a | b\|c |" gives ["a", "b|c"].
            var line = row.trim()
            if (line.startsWith('|')) line = line.substring(1)
            // A trailing \| is an escaped pipe and stays as cell content.
            if (line.endsWith('|') && !line.endsWith("\\|")) line = line.substring(0, line.length - 1)
            val cells = mutableListOf<String>()
            val cell = StringBuilder()
            var i = 0
            while (i < line.length) {
                val c = line[i]
                when {
                    // Emits a literal pipe and also skips the backslash, because i++ runs again
                    // below.
                    c == '\\' && i + 1 < line.length && line[i + 1] == '|' -> { cell.append('|'); i++ }
                    c == '|' -> { cells.add(cell.toString().trim()); cell.setLength(0) }
                    else -> cell.append(c)
                }
                i++
            }
            // The last cell is always added, so "|" gives [""] and the result is never empty.
            cells.add(cell.toString().trim())
            return cells
        }
    }
}
