/*
 * Markwon plugin that sets the supplied LinkResolver on the configuration builder, so it handles
 * links in rendered markdown; Factory.create only calls the constructor.
 */
package app.markdown

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.MarkwonConfiguration

class LinkResolverPlugin(private val linkResolver: LinkResolver) :
    AbstractMarkwonPlugin() {

    companion object Factory{
        fun create(linkResolver: LinkResolver): LinkResolverPlugin {
            return LinkResolverPlugin(linkResolver)
        }
    }

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(linkResolver)
    }
}
