// Stand-in for the game's PlayerList.
package net.minecraft.server.players;

public class PlayerList {}
