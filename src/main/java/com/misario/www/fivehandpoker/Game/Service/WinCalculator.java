/*
 * Decides which of two players wins each pair of hands and then who wins overall. GetWinningHands
 * pairs the two players' hands by index and compares their HandRank values. When the ranks are
 * equal, it sends the pair to a tie breaker for that category. Each tie breaker reduces both hands
 * to lists of Card.Rank, ordered from most to least significant, and DetermineWinningHand compares
 * those lists position by position. GetWinner then counts the results per hand, and no state is
 * kept between calls.
 */
package com.misario.www.fivehandpoker.Game.Service;

import com.misario.www.fivehandpoker.Card.Card;
import com.misario.www.fivehandpoker.Card.HandRank;
import com.misario.www.fivehandpoker.Card.Player;
import com.misario.www.fivehandpoker.Card.PlayerHand;
import com.misario.www.fivehandpoker.Card.PlayerNumber;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Has no fields, so one instance can serve any number of games.
 */
public class WinCalculator {

	/**
	 * Counts entries equal to PLAYER_ONE and treats every other entry as a win for player two.
	 */
	public PlayerNumber GetWinner(ArrayList<PlayerNumber> winningHands){
		int playerOneWins = 0, playerTwoWins = 0;

		for (int i = 0; i < winningHands.size(); i++){
			if (winningHands.get(i).equals(PlayerNumber.PLAYER_ONE)){
				++playerOneWins;
			}
			else{
				++playerTwoWins;
			}
		}

		// Player one needs a strict majority. Equal counts, including an empty list, go to player
		// two: for example, [PLAYER_ONE, PLAYER_TWO] gives 1 against 1 and returns PLAYER_TWO.
		return (playerOneWins > playerTwoWins)? PlayerNumber.PLAYER_ONE : PlayerNumber.PLAYER_TWO;
	}

	/**
	 * Adds one entry per index where both hands have a rank, so a skipped index shortens the list.
	 * The loop is bounded by player one's hand count and reads player two's hand at the same
	 * index.
	 */
	public ArrayList<PlayerNumber> GetWinningHands(Player playerOne, Player playerTwo){
		PlayerNumber tieWinner;
		ArrayList<PlayerNumber> winningHands = new ArrayList<>();

		for (int i = 0; i < playerOne.GetHands().size(); i++){
			HandRank playerOneHandRank = playerOne.GetHandRank(i);
			HandRank playerTwoHandRank = playerTwo.GetHandRank(i);

			if (playerOneHandRank == null || playerTwoHandRank == null){
				continue;
			}

			// HandRank is an enum, whose compareTo orders by declaration position, so a constant
			// declared later counts as the stronger hand.
			if (playerOneHandRank.compareTo(playerTwoHandRank) > 0){
				winningHands.add(PlayerNumber.PLAYER_ONE);
			}
			else if (playerOneHandRank.compareTo(playerTwoHandRank) < 0){
				winningHands.add(PlayerNumber.PLAYER_TWO);
			}
			else {
                // Cleared on every tie so a result from an earlier hand can't be reused.
                tieWinner = null;
				//When there is a tie, we have to determine who wins.
				switch (playerOneHandRank){
					case HIGHCARD:
                        tieWinner = ResolveHighCardTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
						break;
					case ONEPAIR:
                        tieWinner = ResolveOnePairTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
						break;
					case TWOPAIR:
                        tieWinner = ResolveTwoPairTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
						break;
					case THREEOFAKIND:
                        tieWinner = ResolveThreeOfAKindTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
						break;
					case STRAIGHT:
                        tieWinner = ResolveStraightTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
						break;
					case FLUSH:
					    tieWinner = ResolveFlushTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
						break;
                    case FULLHOUSE:
                        tieWinner = ResolveFullHouseTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
                        break;
                    case FOUROFAKIND:
                        tieWinner = ResolveFourOfAKindTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
                        break;
                    case STRAIGHTFLUSH:
                        tieWinner = ResolveStraightFlushTie(playerOne.GetHands().get(i), playerTwo.GetHands().get(i));
						break;
                    case ROYALFLUSH:
                        tieWinner = ResolveRoyalFlushTie();
                        break;
				}

				if (tieWinner.equals(PlayerNumber.PLAYER_ONE)){
					winningHands.add(PlayerNumber.PLAYER_ONE);
				}
				else {
					winningHands.add(PlayerNumber.PLAYER_TWO);
				}
			}
		}

		return winningHands;
	}

	/**
	 * Expects both lists ordered most significant first, and the first position whose ordinals
	 * differ decides. For example, [KING, NINE] against [KING, SEVEN] is settled at position 1.
	 * The loop follows player one's length, so player two's list must be at least as long.
	 * Identical or empty lists fall through to PLAYER_ONE.
	 */
	private PlayerNumber DetermineWinningHand(ArrayList<Card.Rank> playerOneRanks, ArrayList<Card.Rank> playerTwoRanks) {
		for (int i = 0; i < playerOneRanks.size(); i++){
			if (playerOneRanks.get(i).ordinal() > playerTwoRanks.get(i).ordinal()) {
				return PlayerNumber.PLAYER_ONE;
			}
			else if (playerOneRanks.get(i).ordinal() < playerTwoRanks.get(i).ordinal()){
				return PlayerNumber.PLAYER_TWO;
			}
		}

		//In case things go horribly wrong and a tie can't be determined.
		return PlayerNumber.PLAYER_ONE;
	}

	/**
	 * Compares every card, from the highest ordinal down.
	 */
	private PlayerNumber ResolveHighCardTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		ArrayList<Card.Rank> playerOneRanks = new ArrayList<>();
		ArrayList<Card.Rank> playerTwoRanks = new ArrayList<>();

		for (int i = 0; i < playerOneHand.GetCards().size(); i++){
			playerOneRanks.add(playerOneHand.GetCards().get(i).rank);
		}
        for (int i = 0; i < playerOneHand.GetCards().size(); i++){
            playerTwoRanks.add(playerTwoHand.GetCards().get(i).rank);
        }

		// Sorting and then reversing gives descending ordinal order, which DetermineWinningHand
		// needs because it stops at the first difference.
		Collections.sort(playerOneRanks);
		Collections.reverse(playerOneRanks);
		Collections.sort(playerTwoRanks);
		Collections.reverse(playerTwoRanks);

		return DetermineWinningHand(playerOneRanks, playerTwoRanks);
	}

	/**
	 * tempRanks holds ranks not yet matched. A rank seen a second time moves into the result and
	 * leaves tempRanks. For example, 9,K,9,4,2 yields [NINE] followed by K, 4 and 2 in descending
	 * order.
	 */
	private PlayerNumber ResolveOnePairTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		ArrayList<Card.Rank> playerOneRanks = new ArrayList<>();
		ArrayList<Card.Rank> playerTwoRanks = new ArrayList<>();

		ArrayList<Card.Rank> tempRanks = new ArrayList<>();

		for (int i = 0; i < playerOneHand.GetCards().size(); i++){
			Card.Rank rank = playerOneHand.GetCards().get(i).rank;

			if (tempRanks.contains(rank)){
				playerOneRanks.add(rank);

				tempRanks.remove(rank);
			}
			else {
				tempRanks.add(rank);
			}
		}

		// The three unpaired kickers follow the pair rank, highest ordinal first.
		Collections.sort(tempRanks);
		Collections.reverse(tempRanks);
		playerOneRanks.addAll(tempRanks);
		// Cleared so player one's kickers don't leak into player two's pass.
		tempRanks.clear();

		for (int i = 0; i < playerTwoHand.GetCards().size(); i++){
			Card.Rank rank = playerTwoHand.GetCards().get(i).rank;

			if (tempRanks.contains(rank)){
				playerTwoRanks.add(rank);

				tempRanks.remove(rank);
			}
			else {
				tempRanks.add(rank);
			}
		}

		Collections.sort(tempRanks);
		Collections.reverse(tempRanks);
		playerTwoRanks.addAll(tempRanks);

		return DetermineWinningHand(playerOneRanks, playerTwoRanks);
	}

	/**
	 * Uses the same matching as the one-pair case. Here the two pair ranks are sorted so the
	 * higher pair is compared first.
	 */
	private PlayerNumber ResolveTwoPairTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		ArrayList<Card.Rank> playerOneRanks = new ArrayList<>();
		ArrayList<Card.Rank> playerTwoRanks = new ArrayList<>();

		ArrayList<Card.Rank> tempRanks = new ArrayList<>();

		for (int i = 0; i < playerOneHand.GetCards().size(); i++){
			Card.Rank rank = playerOneHand.GetCards().get(i).rank;

			if (tempRanks.contains(rank)){
				playerOneRanks.add(rank);

				tempRanks.remove(rank);
			}
			else {
				tempRanks.add(rank);
			}
		}

		Collections.sort(playerOneRanks);
		Collections.reverse(playerOneRanks);
		// Only one unmatched card is left, so it is appended without sorting. For example,
		// 5,J,5,J,3 gives the two pair ranks in descending order and then THREE.
		playerOneRanks.addAll(tempRanks);
		tempRanks.clear();

		for (int i = 0; i < playerTwoHand.GetCards().size(); i++){
			Card.Rank rank = playerTwoHand.GetCards().get(i).rank;

			if (tempRanks.contains(rank)){
				playerTwoRanks.add(rank);

				tempRanks.remove(rank);
			}
			else {
				tempRanks.add(rank);
			}
		}

		Collections.sort(playerTwoRanks);
		Collections.reverse(playerTwoRanks);
		playerTwoRanks.addAll(tempRanks);

		return DetermineWinningHand(playerOneRanks, playerTwoRanks);
	}

	/**
	 * With no second pair in the hand, the first rank seen twice is the triple's rank. The list
	 * holds that single rank and the kickers are ignored.
	 */
	private PlayerNumber ResolveThreeOfAKindTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		ArrayList<Card.Rank> playerOneRanks = new ArrayList<>();
		ArrayList<Card.Rank> playerTwoRanks = new ArrayList<>();

		ArrayList<Card.Rank> tempRanks = new ArrayList<>();

		for (int i = 0; i < playerOneHand.GetCards().size(); i++){
			Card.Rank rank = playerOneHand.GetCards().get(i).rank;

			if (tempRanks.contains(rank)){
				playerOneRanks.add(rank);

				break;
			}
			else {
				tempRanks.add(rank);
			}
		}

		// Cleared so player two's search starts with no ranks seen.
		tempRanks.clear();

		for (int i = 0; i < playerTwoHand.GetCards().size(); i++){
			Card.Rank rank = playerTwoHand.GetCards().get(i).rank;

			if (tempRanks.contains(rank)){
				playerTwoRanks.add(rank);

				break;
			}
			else {
				tempRanks.add(rank);
			}
		}

		return DetermineWinningHand(playerOneRanks, playerTwoRanks);
	}

	/**
	 * The top card decides, with the ace counted low in an ace-to-five straight.
	 */
	private PlayerNumber ResolveStraightTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		ArrayList<Card.Rank> playerOneRanks = new ArrayList<>();
		ArrayList<Card.Rank> playerTwoRanks = new ArrayList<>();

		for (int i = 0; i < playerOneHand.GetCards().size(); i++){
			Card.Rank rank = playerOneHand.GetCards().get(i).rank;
			playerOneRanks.add(rank);
		}

		Collections.sort(playerOneRanks);
		Collections.reverse(playerOneRanks);

		// ACE together with TWO marks the ace-low straight. Moving the ace from the front to the
		// back leaves [FIVE, FOUR, THREE, TWO, ACE], which loses to a six-high straight at
		// position 0.
		if (playerOneRanks.contains(Card.Rank.ACE) && playerOneRanks.contains(Card.Rank.TWO)){
			// The argument is a Card.Rank object, so this is remove(Object), which drops the ace
			// rather than removing by index.
			playerOneRanks.remove(Card.Rank.ACE);
			playerOneRanks.add(Card.Rank.ACE);
		}

		for (int i = 0; i < playerTwoHand.GetCards().size(); i++){
			Card.Rank rank = playerTwoHand.GetCards().get(i).rank;
			playerTwoRanks.add(rank);
		}

		Collections.sort(playerTwoRanks);
		Collections.reverse(playerTwoRanks);

		if (playerTwoRanks.contains(Card.Rank.ACE) && playerTwoRanks.contains(Card.Rank.TWO)){
			playerTwoRanks.remove(Card.Rank.ACE);
			playerTwoRanks.add(Card.Rank.ACE);
		}

		return DetermineWinningHand(playerOneRanks, playerTwoRanks);
	}

	/**
	 * All five cards are compared, highest ordinal first, as for high card.
	 */
	private PlayerNumber ResolveFlushTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		ArrayList<Card.Rank> playerOneRanks = new ArrayList<>();
		ArrayList<Card.Rank> playerTwoRanks = new ArrayList<>();

		for (int i = 0; i < playerOneHand.GetCards().size(); i++){
			Card.Rank rank = playerOneHand.GetCards().get(i).rank;
			playerOneRanks.add(rank);
		}

		Collections.sort(playerOneRanks);
		Collections.reverse(playerOneRanks);

		for (int i = 0; i < playerTwoHand.GetCards().size(); i++){
			Card.Rank rank = playerTwoHand.GetCards().get(i).rank;
			playerTwoRanks.add(rank);
		}

		Collections.sort(playerTwoRanks);
		Collections.reverse(playerTwoRanks);

		return DetermineWinningHand(playerOneRanks, playerTwoRanks);
	}

	private PlayerNumber ResolveFullHouseTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		ArrayList<Card.Rank> playerOneRanks = new ArrayList<>();
		ArrayList<Card.Rank> playerTwoRanks = new ArrayList<>();

		//Only the rank of the three of a kind is compared; stop at the first one found.
		playerOneSearch:
		for (int i = 0; i < playerOneHand.GetCards().size() - 2; i++){
			// The outer loop stops two short of the end because a card in the last two positions
			// has too few later cards to start a triple. The flag resets for each starting card,
			// so that rank needs two later matches.
			boolean oneMatchFound = false;

			Card.Rank rank = playerOneHand.GetCards().get(i).rank;

			for (int j = i + 1; j < playerOneHand.GetCards().size(); j++){
				Card.Rank thisRank = playerOneHand.GetCards().get(j).rank;

				if (rank == thisRank){
					if (oneMatchFound == true){
						// The labeled break leaves both loops. For example, with 8,3,8,3,8, i=0
						// matches at j=2 and j=4 and records EIGHT before the threes are checked.
						playerOneRanks.add(rank);
						break playerOneSearch;
					}
					else {
						oneMatchFound = true;
					}
				}
			}
		}

		playerTwoSearch:
		for (int i = 0; i < playerTwoHand.GetCards().size() - 2; i++){
			boolean oneMatchFound = false;

			Card.Rank rank = playerTwoHand.GetCards().get(i).rank;

			for (int j = i + 1; j < playerTwoHand.GetCards().size(); j++){
				Card.Rank thisRank = playerTwoHand.GetCards().get(j).rank;

				if (rank == thisRank){
					if (oneMatchFound == true){
						// Mirrors player one's search, so each list ends up holding just the
						// triple's rank.
						playerTwoRanks.add(rank);
						break playerTwoSearch;
					}
					else {
						oneMatchFound = true;
					}
				}
			}
		}

		return DetermineWinningHand(playerOneRanks, playerTwoRanks);
	}

	/**
	 * In four of a kind, the first rank seen twice is the four-card rank, so the three-of-a-kind
	 * search yields the right single rank.
	 */
	private PlayerNumber ResolveFourOfAKindTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		return ResolveThreeOfAKindTie(playerOneHand, playerTwoHand);
	}

	/**
	 * Ranked by top card with the same ace-low handling as a plain straight.
	 */
	private PlayerNumber ResolveStraightFlushTie(PlayerHand playerOneHand, PlayerHand playerTwoHand) {
		return ResolveStraightTie(playerOneHand, playerTwoHand);
	}

	private PlayerNumber ResolveRoyalFlushTie() {
		//Royal flushes can't be told apart, so this falls back to the default result of DetermineWinningHand.
		ArrayList<Card.Rank> playerOneRanks = new ArrayList<>();
		ArrayList<Card.Rank> playerTwoRanks = new ArrayList<>();

		// With two empty lists, the comparison loop never runs.
		return DetermineWinningHand(playerOneRanks, playerTwoRanks);
	}
}
