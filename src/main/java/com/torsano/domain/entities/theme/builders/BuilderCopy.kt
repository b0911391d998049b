/*
 * Copies theme settings from one builder into another by assigning each setting of the source to
 * the matching setting of the receiver. copyThemeBuilder goes through colours, font, primitives,
 * lists, tiles, player, buttons, instructions and search. It passes both tile live chips to
 * copyLiveChipBuilder, so their read and unread fields are copied in one place. Each assignment
 * reads only from the source, so the steps need no particular order. Settings not named here keep
 * the value the receiver already had.
 */
package com.torsano.domain.entities.theme.builders

/**
 * Contains multiple extension functions that allow to copy properties from one of themes properties builders to another.
 */

internal fun ThemeBuilder.TilesBuilder.LiveChipBuilder.copyLiveChipBuilder(otherLiveChipBuilder: ThemeBuilder.TilesBuilder.LiveChipBuilder) {
    // Assigns all seven fields, for read and unread state alike, from the other builder. A source
    // value always overwrites the receiver's, so a default left in the source replaces a setting
    // made on the receiver.
    unreadBackgroundColor = otherLiveChipBuilder.unreadBackgroundColor
    unreadImage = otherLiveChipBuilder.unreadImage
    unreadTextColor = otherLiveChipBuilder.unreadTextColor
    readTextColor = otherLiveChipBuilder.readTextColor
    readBackgroundColor = otherLiveChipBuilder.readBackgroundColor
    borderColor = otherLiveChipBuilder.borderColor
    readImage = otherLiveChipBuilder.readImage
}

/**
 * Writes into the receiver's nested builders (colors, lists, tiles and the rest) field by field
 * instead of assigning those nested objects, so only the fields of the nested builders change.
 * When the receiver is passed as its own source, every listed field keeps its value.
 */
internal fun ThemeBuilder.copyThemeBuilder(otherTheme: ThemeBuilder) {
    colors.primary = otherTheme.colors.primary
    colors.success = otherTheme.colors.success
    colors.alert = otherTheme.colors.alert
    // White and black each have three shades, primary to tertiary, and each shade is copied on its
    // own line.
    colors.white.primary = otherTheme.colors.white.primary
    colors.white.secondary = otherTheme.colors.white.secondary
    colors.white.tertiary = otherTheme.colors.white.tertiary
    colors.black.primary = otherTheme.colors.black.primary
    colors.black.secondary = otherTheme.colors.black.secondary
    colors.black.tertiary = otherTheme.colors.black.tertiary
    font = otherTheme.font
    primitives.cornerRadius = otherTheme.primitives.cornerRadius
    // Grid and row lists keep separate spacing and insets: the grid uses top and bottom insets,
    // and the row uses start and end insets.
    lists.grid.tileSpacing = otherTheme.lists.grid.tileSpacing
    lists.grid.columns = otherTheme.lists.grid.columns
    lists.grid.topInset = otherTheme.lists.grid.topInset
    lists.grid.bottomInset = otherTheme.lists.grid.bottomInset
    lists.row.tileSpacing = otherTheme.lists.row.tileSpacing
    lists.row.startInset = otherTheme.lists.row.startInset
    lists.row.endInset = otherTheme.lists.row.endInset
    lists.title.textSize = otherTheme.lists.title.textSize
    lists.title.textCase = otherTheme.lists.title.textCase
    lists.title.lineHeight = otherTheme.lists.title.lineHeight
    lists.title.font = otherTheme.lists.title.font
    lists.backgroundColor = otherTheme.lists.backgroundColor
    lists.enablePlayerOpen = otherTheme.lists.enablePlayerOpen
    lists.animateTilesOnReorder = otherTheme.lists.animateTilesOnReorder
    // Title settings shared by all tiles come first, then the circular and rectangular tile
    // settings.
    tiles.title.textSize = otherTheme.tiles.title.textSize
    tiles.title.lineHeight = otherTheme.tiles.title.lineHeight
    tiles.title.alignment = otherTheme.tiles.title.alignment
    tiles.circularTile.title.unreadTextColor = otherTheme.tiles.circularTile.title.unreadTextColor
    tiles.circularTile.title.readTextColor = otherTheme.tiles.circularTile.title.readTextColor
    tiles.circularTile.unreadBorderColor = otherTheme.tiles.circularTile.unreadBorderColor
    tiles.circularTile.readBorderColor = otherTheme.tiles.circularTile.readBorderColor
    tiles.circularTile.unreadBorderWidth = otherTheme.tiles.circularTile.unreadBorderWidth
    tiles.circularTile.readBorderWidth = otherTheme.tiles.circularTile.readBorderWidth
    // The circular tile's live chip goes through the shared helper, which copies its seven read
    // and unread fields.
    tiles.circularTile.liveChip.copyLiveChipBuilder(otherTheme.tiles.circularTile.liveChip)
    tiles.circularTile.padding = otherTheme.tiles.circularTile.padding
    tiles.rectangularTile.title.textColor = otherTheme.tiles.rectangularTile.title.textColor
    tiles.rectangularTile.unreadIndicator.alignment = otherTheme.tiles.rectangularTile.unreadIndicator.alignment
    tiles.rectangularTile.unreadIndicator.backgroundColor = otherTheme.tiles.rectangularTile.unreadIndicator.backgroundColor
    tiles.rectangularTile.unreadIndicator.textColor = otherTheme.tiles.rectangularTile.unreadIndicator.textColor
    tiles.rectangularTile.unreadIndicator.textSize = otherTheme.tiles.rectangularTile.unreadIndicator.textSize
    tiles.rectangularTile.chip.alignment = otherTheme.tiles.rectangularTile.chip.alignment
    // The rectangular tile's live chip uses the same helper, while its chip alignment above is
    // assigned directly.
    tiles.rectangularTile.liveChip.copyLiveChipBuilder(otherTheme.tiles.rectangularTile.liveChip)
    tiles.chip.textSize = otherTheme.tiles.chip.textSize
    tiles.chip.borderColor = otherTheme.tiles.chip.borderColor
    // Player visibility flags and icons follow. The like icon has two values, one for the initial
    // state and one for the liked state.
    player.showStoryIcon = otherTheme.player.showStoryIcon
    player.showTimestamp = otherTheme.player.showTimestamp
    player.showShareButton = otherTheme.player.showShareButton
    player.showLikeButton = otherTheme.player.showLikeButton
    player.showCaption = otherTheme.player.showCaption
    player.icons.share = otherTheme.player.icons.share
    player.icons.refresh = otherTheme.player.icons.refresh
    player.icons.close = otherTheme.player.icons.close
    player.icons.back = otherTheme.player.icons.back
    player.icons.like.initial = otherTheme.player.icons.like.initial
    player.icons.like.liked = otherTheme.player.icons.like.liked
    // The player's live chip is copied field by field here. Its fields are a single image, colours,
    // a background gradient and a border width, not the read and unread set that
    // copyLiveChipBuilder copies.
    player.liveChip.image = otherTheme.player.liveChip.image
    player.liveChip.backgroundColor = otherTheme.player.liveChip.backgroundColor
    player.liveChip.backgroundGradient = otherTheme.player.liveChip.backgroundGradient
    player.liveChip.textColor = otherTheme.player.liveChip.textColor
    player.liveChip.borderColor = otherTheme.player.liveChip.borderColor
    player.liveChip.borderWidth = otherTheme.player.liveChip.borderWidth
    buttons.backgroundColor = otherTheme.buttons.backgroundColor
    buttons.cornerRadius = otherTheme.buttons.cornerRadius
    buttons.textColor = otherTheme.buttons.textColor
    buttons.textCase = otherTheme.buttons.textCase
    // Instruction settings cover the show flag, heading and subheading styling, background, four
    // icons and the button colours.
    instructions.show = otherTheme.instructions.show
    instructions.headingColor = otherTheme.instructions.headingColor
    instructions.headingTextCase = otherTheme.instructions.headingTextCase
    instructions.headingFont = otherTheme.instructions.headingFont
    instructions.subHeadingColor = otherTheme.instructions.subHeadingColor
    instructions.backgroundColor = otherTheme.instructions.backgroundColor
    instructions.icons.forward = otherTheme.instructions.icons.forward
    instructions.icons.pause = otherTheme.instructions.icons.pause
    instructions.icons.back = otherTheme.instructions.icons.back
    instructions.icons.move = otherTheme.instructions.icons.move
    instructions.button.backgroundColor = otherTheme.instructions.button.backgroundColor
    instructions.button.textColor = otherTheme.instructions.button.textColor
    // Search keeps a back icon and four text settings.
    search.backIcon = otherTheme.search.backIcon
    search.text.textSize = otherTheme.search.text.textSize
    search.text.lineHeight = otherTheme.search.text.lineHeight
    search.text.textCase = otherTheme.search.text.textCase
    search.text.letterSpacing = otherTheme.search.text.letterSpacing
}
