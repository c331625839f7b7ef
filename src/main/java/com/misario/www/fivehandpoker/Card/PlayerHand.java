/*
 * Stores the cards of one hand and ranks the hand when its fifth card arrives. AddCard appends
 * each card and, at exactly five, runs EvaluateHand. EvaluateHand tries the rank tests from
 * strongest to weakest and keeps the first one that passes. Several tests also accept stronger
 * hands, so they depend on that order.
 */
package com.misario.www.fivehandpoker.Card;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Contains one or multiple cards to be dealt.
 * Acts as the container at the inner-most core of the model in Model-View-Controller.
 */

public class PlayerHand {
    private final int CARDS_IN_POKER_HAND = 5;
    /**
     * Null until the fifth card is added, and it is not recomputed for any later card.
     */
    private HandRank handRank;
    private ArrayList<Card> cards;

    public PlayerHand(){
        this.cards = new ArrayList<Card>();
    }

    public HandRank GetHandRank(){
        return this.handRank;
    }

    public ArrayList<Card> GetCards(){
        return this.cards;
    }

    public void AddCard(Card card){
        this.cards.add(card);

        // Equality, rather than at-least, means the rank is set once, when the hand reaches five
        // cards. Every test below can therefore assume five cards, so get(0) never meets an empty
        // list.
        if(this.cards.size() == CARDS_IN_POKER_HAND){
            this.handRank = EvaluateHand();
        }
    }

    private HandRank EvaluateHand(){
        return isRoyalFlush() ? HandRank.ROYALFLUSH
                        : isStraightFlush() ? HandRank.STRAIGHTFLUSH
                        : isFourOfAKind() ? HandRank.FOUROFAKIND
                        : isFullHouse() ? HandRank.FULLHOUSE
                        : isFlush() ? HandRank.FLUSH
                        : isStraight() ? HandRank.STRAIGHT
                        : isThreeOfAKind() ? HandRank.THREEOFAKIND
                        : isTwoPair() ? HandRank.TWOPAIR
                        : isOnePair() ? HandRank.ONEPAIR
                        : HandRank.HIGHCARD;
    }

    /**
     * A straight flush counts as royal only if it also holds an ace and a king, so an ace-low
     * straight flush from ace to five stays a plain straight flush.
     */
    private boolean isRoyalFlush(){
        if(isStraightFlush()){
            boolean foundAce = false;
            boolean foundKing = false;
            for(int i = 0; i < this.cards.size(); ++i){
                if(this.cards.get(i).rank == Card.Rank.ACE){
                    foundAce = true;
                }else if(this.cards.get(i).rank == Card.Rank.KING){
                    foundKing = true;
                }
            }
            if(foundAce && foundKing){
                return true;
            }
        }

        return false;
    }

    private boolean isStraightFlush(){
        return isFlush() && isStraight();
    }

    private boolean isFourOfAKind(){
        // Only starting cards 0 and 1 are tried, because in five cards the first of four matching
        // ranks always sits at one of those positions. The inner loop then needs three later
        // matches: for example, ranks 9,3,9,9,9 succeed from index 0.
        for(int i = 0; i < cards.size() - 3; ++i){
            boolean firstMatchFound = false;
            boolean secondMatchFound = false;
            Card.Rank currentRank = cards.get(i).rank;
            for(int nextCardIndex = i + 1; nextCardIndex < cards.size(); ++nextCardIndex){
                Card.Rank nextRank =  cards.get(nextCardIndex).rank;
                if(currentRank == nextRank && firstMatchFound && secondMatchFound){
                    return true;
                }else if(currentRank == nextRank && firstMatchFound){
                    secondMatchFound = true;
                }else if(currentRank == nextRank){
                    firstMatchFound = true;
                }
            }
        }

        return false;
    }

    private boolean isFullHouse(){
        Card.Rank firstRank = cards.get(0).rank;
        Card.Rank secondRank = null;

        // Passes when the hand holds at most two distinct ranks and fails on a third: 8,8,K,K,8
        // passes, while 8,8,K,Q,8 fails at Q. Four of a kind also passes, so EvaluateHand must
        // test that first.
        for(int i = 1; i < cards.size(); ++i){
            Card.Rank currentRank = cards.get(i).rank;
            if(currentRank != firstRank){
                if(secondRank == null){
                    secondRank = currentRank;
                }
                else if(currentRank != secondRank){
                    return false;
                }
            }
        }

        return true;
    }

    private boolean isFlush(){
        Card.Suit firstSuit = cards.get(0).suit;
        for(int i = 1; i < cards.size(); ++i){
            if(cards.get(i).suit != firstSuit){
                return false;
            }
        }

        return true;
    }

    private boolean isStraight(){
        ArrayList<Card.Rank> sortedRankList = new ArrayList<Card.Rank>();
        for(int i = 0; i < cards.size(); ++i){
            sortedRankList.add(cards.get(i).rank);
        }

        // Sorting uses the enum's natural order, its ordinals, so consecutive ranks are those
        // declared next to each other in Card.Rank.
        Collections.sort(sortedRankList);

        Card.Rank mostRecentRank = sortedRankList.get(0);
        for(int cardIndex = 1; cardIndex < sortedRankList.size(); ++cardIndex){
            Card.Rank currentRank = sortedRankList.get(cardIndex);
            // Each step must raise the ordinal by exactly one. Sorted 5,6,7,8,9 reaches the last
            // index and returns true, while a pair such as 5,5,6,7,8 breaks at index 1 and returns
            // false.
            if(currentRank.ordinal() == mostRecentRank.ordinal() + 1){
                mostRecentRank = currentRank;
                if(cardIndex == sortedRankList.size()-1){
                    return true;
                }
            } else {
                // An ace after a five completes an ace-low straight.
                if((cardIndex == sortedRankList.size()-1)
                && (sortedRankList.get(cardIndex) == Card.Rank.ACE)
                && (mostRecentRank == Card.Rank.FIVE)){
                    return true;
                } else {
                    return false;
                }
            }
        }


        return false;
    }

    private boolean isThreeOfAKind(){
        // Tries starting cards 0 to 2, the only positions where the first of three matching ranks
        // can sit in five cards, and needs two later matches.
        for(int i = 0; i < cards.size() - 2; ++i){
            boolean firstMatchFound = false;
            Card.Rank currentRank = cards.get(i).rank;
            for(int nextCardIndex = i + 1; nextCardIndex < cards.size(); ++nextCardIndex){
                Card.Rank nextRank =  cards.get(nextCardIndex).rank;
                if(currentRank == nextRank && firstMatchFound){
                    return true;
                }else if(currentRank == nextRank){
                    firstMatchFound = true;
                }
            }
        }

        return false;
    }

    private boolean isTwoPair(){
        boolean firstPairFound = false;
        ArrayList<Card.Rank> rankList = new ArrayList<Card.Rank>();
        for(int i = 0; i < cards.size(); ++i){
            Card.Rank currentRank = this.cards.get(i).rank;
            // Returns true at the second repeated rank, so J,4,J,4,2 passes at the second 4. Three
            // matching ranks also pass, because the third copy is seen after the first pair, which
            // is why three of a kind is tested earlier.
            if(rankList.contains(currentRank) && firstPairFound){
                return true;
            }

            if(rankList.contains(currentRank)){
                firstPairFound = true;
            }

            rankList.add(currentRank);
        }

        return false;
    }

    private boolean isOnePair(){
        ArrayList<Card.Rank> rankList = new ArrayList<Card.Rank>();
        for(int i = 0; i < cards.size(); ++i){
            Card.Rank currentRank = cards.get(i).rank;
            if(rankList.contains(currentRank)) {
                return true;
            }

            rankList.add(currentRank);
        }

        return false;
    }
}
