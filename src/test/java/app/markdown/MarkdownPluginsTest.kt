/*
 * Checks two Markwon plugins. LinkResolverPlugin routes link clicks to the resolver it is given.
 * The app's TablePlugin parses a GFM table that follows intro lines of the same paragraph and
 * keeps those lines as a paragraph. Parsed trees are checked through the commonmark nodes, and
 * rendered output through Markwon's tables extension, which draws the rows.
 */
package app.markdown

import android.view.View
import android.widget.TextView
import app.markdown.table.TablePlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.Markwon
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.ext.tables.TableRowSpan
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkdownPluginsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The app's plugin parses. Markwon's own table plugin renders the rows as spans; it is named
     * in full because both classes are called TablePlugin.
     */
    private fun tables() = Markwon.builder(context)
        .usePlugin(TablePlugin.create())
        .usePlugin(io.noties.markwon.ext.tables.TablePlugin.create(context))
        .build()

    /**
     * Joins the literals of all Text nodes below this one, depth first; other leaves, such as line
     * breaks, add nothing.
     */
    private fun Node.text(): String {
        val out = StringBuilder()
        var child = firstChild
        while (child != null) {
            out.append(if (child is Text) child.literal else child.text())
            child = child.next
        }
        return out.toString()
    }

    /**
     * The direct children, first to last.
     */
    private fun Node.children(): List<Node> = generateSequence(firstChild) { it.next }.toList()

    // MISC-3: every link goes through the resolver the plugin hands Markwon.
    @Test
    fun linksGoThroughTheResolver() {
        val resolved = mutableListOf<String>()
        val markwon = Markwon.builder(context)
            .usePlugin(LinkResolverPlugin.create(LinkResolver { _: View, link: String -> resolved.add(link) }))
            .build()
        val spanned = markwon.toMarkdown("见 [说明](https://m.shop.example/help)")
        val link = spanned.getSpans(0, spanned.length, LinkSpan::class.java).single()
        // Clicking the one link span hands its URL to the resolver.
        link.onClick(TextView(context))
        assertEquals(listOf("https://m.shop.example/help"), resolved)
    }

    // MISC-4: a table may follow one intro line of the same paragraph, which stays a paragraph.
    @Test
    fun tableAfterAnIntroLineKeepsTheLineAsAParagraph() {
        val markdown = "参数如下：\n| 名称 | 值 |\n| :-- | --: |\n| 颜色 | 黑 |\n"
        val blocks = tables().parse(markdown).children()
        // Exactly the paragraph and the table, nothing else.
        assertEquals(2, blocks.size)
        assertTrue(blocks[0] is Paragraph)
        assertEquals("参数如下：", blocks[0].text())
        val table = blocks[1] as TableBlock
        // A table block's two children are its head and its body.
        val (head, body) = table.children()
        val headCells = head.firstChild.children().map { it as TableCell }
        assertEquals(listOf("名称", "值"), headCells.map { it.text() })
        // The separator ':--' makes the first column left-aligned and '--:' makes the second
        // right-aligned.
        assertEquals(listOf(TableCell.Alignment.LEFT, TableCell.Alignment.RIGHT), headCells.map { it.alignment })
        assertEquals(listOf("颜色", "黑"), body.firstChild.children().map { it.text() })

        val rendered = tables().toMarkdown(markdown)
        assertTrue(rendered.toString().startsWith("参数如下："))
        // Two row spans: the header row and the one body row.
        assertEquals(2, rendered.getSpans(0, rendered.length, TableRowSpan::class.java).size)
    }

    // An intro of several lines stays the paragraph; only the last line is the header row.
    @Test
    fun tableAfterSeveralIntroLines() {
        val blocks = tables().parse("说明\n如下\n| a | b |\n| --- | --- |\n").children()
        assertEquals(listOf(Paragraph::class.java, TableBlock::class.java), blocks.map { it.javaClass })
        // The soft break between the intro lines adds no text, so the two lines join.
        assertEquals("说明如下", blocks[0].text())
        // Only the line just above the separator becomes the header row.
        assertEquals(listOf("a", "b"), blocks[1].firstChild.firstChild.children().map { it.text() })
    }

    @Test
    fun tableRuleBranches() {
        // a header on the paragraph's only line: the plain table start
        val plain = tables().parse("| a | b |\n| --- | :-: |\n| 1 | 2 |\n").children()
        assertEquals(listOf(TableBlock::class.java), plain.map { it.javaClass })
        // '---' gives no alignment (null), and ':-:' centres the column.
        assertEquals(listOf(null, TableCell.Alignment.CENTER),
            plain[0].firstChild.firstChild.children().map { (it as TableCell).alignment })
        // more header cells than separator columns: no table
        val wide = tables().parse("说明\n| a | b | c |\n| --- | --- |\n").children()
        assertTrue(wide.none { it is TableBlock })
        // no pipe in the line after the intro: no table
        val noPipe = tables().parse("说明\n名称 值\n| --- | --- |\n").children()
        assertTrue(noPipe.none { it is TableBlock })
    }
}
